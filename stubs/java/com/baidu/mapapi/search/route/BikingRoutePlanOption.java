// Stand-in for the Baidu route search's BikingRoutePlanOption.
package com.baidu.mapapi.search.route;

public final class BikingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public BikingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    /**
     * This stub ignores the type, whereas Baidu's option chooses ordinary or electric-bike riding.
     */
    public BikingRoutePlanOption ridingType(int type) {
        return this;
    }
}
