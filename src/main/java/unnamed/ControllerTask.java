/*
 * On run, passes the stored DTBAdMRAIDBannerController to one of eleven static methods of that
 * class. The method is picked by an int code fixed at construction.
 */
package unnamed;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

public final class ControllerTask implements Runnable {

    /**
     * Holds the constructor's c argument, the controller instance. The int code is kept in the
     * field named controller.
     */
    public final DTBAdMRAIDBannerController action;
    public final int controller;

    public ControllerTask(DTBAdMRAIDBannerController c, int  action) {
        this.controller = action;
        this.action = c;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Codes 0 to 9 each select a different static method; every code maps to exactly one call.
        switch(controller){
            case 0:
                DTBAdMRAIDBannerController.p(action);
                break;
            case 1:
                DTBAdMRAIDBannerController.r(action);
                break;
            case 2:
                DTBAdMRAIDBannerController.i(action);
                break;
            case 3:
                DTBAdMRAIDBannerController.k(action);
                break;
            case 4:
                DTBAdMRAIDBannerController.m(action);
                break;
            case 5:
                DTBAdMRAIDBannerController.j(action);
                break;
            case 6:
                DTBAdMRAIDBannerController.t(action);
                break;
            case 7:
                DTBAdMRAIDBannerController.g(action);
                break;
            case 8:
                DTBAdMRAIDBannerController.x(action);
                break;
            case 9:
                DTBAdMRAIDBannerController.n(action);
                break;
            // Any code outside 0 to 9, negatives included, falls through to q.
            default:
                DTBAdMRAIDBannerController.q(action);
                break;

        }
    }
}
