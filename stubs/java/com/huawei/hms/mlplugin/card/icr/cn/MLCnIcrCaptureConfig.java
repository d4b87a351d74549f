// Stand-in for Huawei ML Kit's MLCnIcrCaptureConfig: which side of the ID card to read.
package com.huawei.hms.mlplugin.card.icr.cn;

public class MLCnIcrCaptureConfig {
    final boolean front;

    MLCnIcrCaptureConfig(boolean front) {
        this.front = front;
    }

    public static class Factory {
        private boolean front = true;

        public Factory setFront(boolean front) {
            this.front = front;
            return this;
        }

        public Factory setRemote(boolean remote) {
            return this;
        }

        public MLCnIcrCaptureConfig create() {
            return new MLCnIcrCaptureConfig(front);
        }
    }
}
