// Stand-in for ImageSelector's ImageSelector: opens the picker screen for a result.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    /** Result extra: ArrayList<String> of the picked file paths. */
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every option is dropped, so the picker offers no camera or preview and returns at most one
     * path.
     */
    public static class Builder {
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean single) {
            return this;
        }

        public Builder setMaxSelectCount(int count) {
            return this;
        }

        public Builder canPreview(boolean preview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), requestCode);
        }
    }
}
