/*
 * Manages a trace overlay on a Baidu map view. A constructor attaches a new layer to a surface or
 * texture view. a() creates the listener f and registers one handler for engine messages 65302 and
 * 65303. a(TraceOptions) gives each overlay that listener, and c(TraceOverlay) writes animation
 * settings and a line built from the overlay's points into the layer. The inner handler forwards
 * engine events to the TraceAnimationListener set with a(listener), and c() reverses the
 * registration and detaches the layer, after which d() reports true.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.ag;
import com.baidu.platform.comapi.map.ap;
import com.baidu.platform.comapi.map.ar;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comapi.util.j;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c {
    // layer that renders the trace
    com.baidu.mapsdkplatform.comapi.map.a.a a;
    /**
     * Base map of whichever view was passed in; stays null if the constructor got a null view.
     */
    com.baidu.mapsdkplatform.comapi.map.d b;

    /**
     * Only one of g and h is set, matching c_3, and c() uses c_3 to choose which one to detach
     * from.
     */
    private MapSurfaceView g;
    private MapTextureView h;
    // kind of map view: 1 = surface view, 2 = texture view
    private int c_3 = 1;
    // listener set on each trace overlay
    private b f;
    // handler for the engine's trace messages
    private a e = new a();

    /**
     * Receiver for forwarded engine events; null until a(listener) is called and reset to null by
     * c(), so the handler drops events then.
     */
    private TraceAnimationListener d;

    // whether the object is destroyed
    private volatile boolean i = false;

    public c(MapSurfaceView mapSurfaceView) {
        // A null view leaves a, b and g unset, so later methods that check a do nothing.
        if (mapSurfaceView == null)
            return;
        a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.g = mapSurfaceView;
        b = g.getBaseMap();
        g.addOverlay(a);
        a.SetOverlayShow(true);
        c_3 = 1;
    }

    public c(MapTextureView mapTextureView) {
        if (mapTextureView == null) {
            return;
        }
        a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.h = mapTextureView;
        b = h.getBaseMap();
        h.addOverlay(a);
        a.SetOverlayShow(true);
        c_3 = 2;
    }

    // 65302: animation progress, 65303: position update
    public void a() {
        // Must run before a(TraceOptions): that method copies f into each overlay, so overlays
        // made earlier get a null listener.
        f = new d(this);
        MessageProxy.registerMessageHandler(
                65302,
                e);
        MessageProxy.registerMessageHandler(
                65303,
                e);

    }

    /**
     * Returns the overlay from the options after giving it f as listener and passing it, with
     * this, to j.b().execute; null options return null and queue nothing.
     */
    public TraceOverlay a(TraceOptions options) {
        if (options == null)
            return null;
        TraceOverlay traceOverlay = options.getOverlay();
        traceOverlay.mListener = f;
        j.b().execute(new e(this, traceOverlay));
        return traceOverlay;
    }

    /**
     * Calls c() only when both the overlay and the layer exist; the result is false on every path.
     */
    private boolean a(TraceOverlay traceOverlay) {
        if (traceOverlay != null && a != null)
            c();
        return false;
    }

    public void b() {
        if (a == null)
            return;
        a.clear();
        a.a();
    }

    /**
     * Clears the layer before handing the overlay to j.b().execute; does nothing if the overlay or
     * the layer is null.
     */
    final void b(TraceOverlay traceOverlay) {
        if (traceOverlay == null)
            return;
        if (a != null) {
            a.clear();
            j.b().execute(new f(this, traceOverlay));
        }

    }

    /**
     * Copies the overlay's animation flag, time gap, duration and type into the layer, then adds
     * one item built from its points, color, width and track-move flag.
     */
    final void c(TraceOverlay traceOverlay) {

        if (a == null)
            return;

        if (traceOverlay == null) {
            return;
        }
        boolean aniamtion = traceOverlay.isAnimate();
        int traceAniTimeGap = traceOverlay.getAnimationTime();
        int traceAniDuration = traceOverlay.getAnimationDuration();
        int traceAniType = traceOverlay.getAnimationType();

        a.a(aniamtion, traceAniTimeGap, traceAniDuration, traceAniType);

        int shadowColor = -15794282;
        ap traceShadow = new ap()
                .a(shadowColor).b(14);
        ag shadow = new ag(traceShadow);
        // Null when the overlay has no points list; passed on as is.
        List<GeoPoint> points = d(traceOverlay);
        shadow.a(points);

        ar traceItem = new ar().d(1032)
                .a(traceOverlay.getColor())
                .b(traceOverlay.getWidth());

        shadow.a(traceItem);
        shadow.c = traceOverlay.isTrackMove();
        a.a(shadow);
        return;
    }

    /**
     * Converts each LatLng with CoordUtil.ll2mc, keeping order and count, so three inputs give
     * three GeoPoints; an empty list gives an empty list, and a null overlay or points list gives
     * null.
     */
    private List<GeoPoint> d(TraceOverlay traceOverlay) {
        if (traceOverlay == null || traceOverlay.getPoints() == null)
            return null;

        List<LatLng> lls = traceOverlay.getPoints();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<GeoPoint> mcPoints = new ArrayList<GeoPoint>();
        LatLng tmpLatLng;

        for (int index = 0, size = lls.size(); index < size; index++) {
            tmpLatLng = lls.get(index);
            mcPoints.add(CoordUtil.ll2mc(tmpLatLng));
            builder.include(tmpLatLng);
        }
        return mcPoints;
    }

    /**
     * With c_3 = 1 and a null g nothing is detached, but the handlers are still unregistered and
     * the object is still marked destroyed.
     */
    public void c() {
        MessageProxy.unRegisterMessageHandler(
                65302, e);
        MessageProxy.unRegisterMessageHandler(
                65303, e);

        if (c_3 == 1 && g != null)
            g.removeOverlay(a);
        else if (c_3 == 2) {

            if (h != null) {
                h.removeOverlay(a);
            }
        }
        if (d != null) {
            d = null;
        }
        i = true;
    }

    public boolean d() {
        return i;
    }

    public void a(TraceAnimationListener listener) {
        this.d = listener;
    }


    private class a extends i {
        a() {
            super(Looper.getMainLooper());
        }

        @Override
        public void a(Message msg) {
            if (msg.what == 65302) {
                // arg1 is accepted only in 1..1000 and divided by 10 with integer division, so 555
                // becomes 55 and 1000 becomes 100; 0 and values above 1000 are dropped.
                if (msg.arg1 > 0 && msg.arg1 <= 1000 && d != null) {
                    d.onTraceAnimationUpdate(msg.arg1 / 10);
                }

                // Finish is signalled by arg2 == 1 and can arrive in the same message as a
                // progress value.
                if (msg.arg2 == 1 && d != null) {
                    d.onTraceAnimationFinish();
                }
            } else if (msg.what == 65303 && d != null) {
                // Both args are scaled by 100, so arg2 = 1234567 gives 12345.67; they form a
                // GeoPoint, arg2 first, which CoordUtil.mc2ll turns back into a LatLng.
                LatLng ll = CoordUtil.mc2ll(new GeoPoint(msg.arg2 / 100f, msg.arg1 / 100f));
                d.onTraceUpdatePosition(ll);
            }
        }
    }
}
