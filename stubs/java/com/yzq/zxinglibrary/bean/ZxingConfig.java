// Stand-in for zxinglibrary's ZxingConfig: scanner options passed in the intent.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean showAlbum = true;

    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }
}
