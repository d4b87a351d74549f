package com.lorsaro.flyingtrip.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {

	/**
	 * 提供精确的减法运算。
	 *
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @return 两个参数的差
	 */
	public static Double sub(Double v1, Double v2) {
		// Going through toString keeps the shortest decimal form, so 0.3 minus 0.1 gives 0.2, not
		// 0.19999999999999998. Null arguments throw.
		BigDecimal b1 = new BigDecimal(v1.toString());
		BigDecimal b2 = new BigDecimal(v2.toString());
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 提供乘法运算。
	 *
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 *
	 * @return 两个参数的积
	 */
	public static double mul(double v1, double v2) {
		// Like sub, the factors enter through toString, so 1.1 times 100 gives 110.0.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

}
