// Stand-in for the UC game SDK's OrderInfo: what a payment that was made reports.
package cn.uc.gamesdk.info;

public class OrderInfo
{
	private final float orderAmount;
	private final String payWayName;

	public OrderInfo(float orderAmount, String payWayName)
	{
		this.orderAmount = orderAmount;
		this.payWayName = payWayName;
	}

	public float getOrderAmount()
	{
		return orderAmount;
	}

	public String getPayWayName()
	{
		return payWayName;
	}
}
