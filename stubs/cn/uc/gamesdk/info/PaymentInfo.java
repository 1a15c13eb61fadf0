// Stand-in for the UC game SDK's PaymentInfo: what the game asks to pay.
package cn.uc.gamesdk.info;

public class PaymentInfo
{
	private boolean allowContinuousPay;
	private String transactionNumCP;
	private String roleId;
	private String roleName;
	private String grade;
	private String notifyUrl;
	private float amount;
	private String customInfo;

	public void setAllowContinuousPay(boolean allowContinuousPay)
	{
		this.allowContinuousPay = allowContinuousPay;
	}

	public void setTransactionNumCP(String transactionNumCP)
	{
		this.transactionNumCP = transactionNumCP;
	}

	public void setRoleId(String roleId)
	{
		this.roleId = roleId;
	}

	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}

	public void setGrade(String grade)
	{
		this.grade = grade;
	}

	public void setNotifyUrl(String notifyUrl)
	{
		this.notifyUrl = notifyUrl;
	}

	public void setAmount(float amount)
	{
		this.amount = amount;
	}

	public void setCustomInfo(String customInfo)
	{
		this.customInfo = customInfo;
	}

	@Override
	public String toString()
	{
		return "order=" + transactionNumCP + ", amount=" + amount + ", roleId=" + roleId
				+ ", roleName=" + roleName + ", grade=" + grade + ", notifyUrl=" + notifyUrl
				+ ", customInfo=" + customInfo + ", allowContinuousPay=" + allowContinuousPay;
	}
}
