// Stand-in for Huawei ML Kit's MLCnIcrCaptureResult: the fields read from a Chinese ID card.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.graphics.Bitmap;

public class MLCnIcrCaptureResult {
    public Bitmap cardBitmap;
    public String name = "";
    public String sex = "";
    public String idNum = "";
    public String address = "";
    public String validDate = "";
}
