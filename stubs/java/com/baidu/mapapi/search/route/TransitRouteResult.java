// Stand-in for the Baidu route search's TransitRouteResult (never produced by the stand-in search).
package com.baidu.mapapi.search.route;

public final class TransitRouteResult {
}
