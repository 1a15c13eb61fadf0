package com.beldaza.sanguo;

public final class R {

    public static final class anim {
        public static final int qh_progress_round = 2130968576;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int translucent_background = 2131034112;
    }

    public static final class drawable {
        public static final int bg_ticket_list = 2130837504;
        public static final int ic_launcher = 2130837505;
        public static final int qhimage_loading_01 = 2130837506;
        public static final int qhimage_loading_02 = 2130837507;
        public static final int qhimage_loading_03 = 2130837508;
        public static final int qhimage_loading_04 = 2130837509;
        public static final int qhimage_loading_05 = 2130837510;
        public static final int qhimage_loading_06 = 2130837511;
        public static final int qhimage_loading_07 = 2130837512;
        public static final int qhimage_loading_08 = 2130837513;
    }

    public static final class id {
        public static final int loadingImageView = 2131230720;
    }

    public static final class layout {
        public static final int qh_progressdialog = 2130903040;
    }

    public static final class string {
        public static final int app_name = 2131165184;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int QHProgressDialog = 2131099650;
    }
}
