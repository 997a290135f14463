/*
 * Robolectric shadows that keep TabHost, TabHost.TabSpec, ActivityGroup and TabActivity running
 * mostly on their real code, so activities embedded by a group behave as they do on a device. Both
 * activity shadows extend ParentAwareActivity, which answers getParent from the real mParent
 * field. NoSdkSandboxActivities targets a class outside the public SDK, hence isInAndroidSdk =
 * false, and reports that no intent is a sandbox activity intent.
 */
package com.valvotor.zhangshangyingxin;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/** Test-side shadows that let the real TabHost / LocalActivityManager start MyTabActivity's child screens. */
public class RealTabShadows {
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {}

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {}

    @Implements(Activity.class)
    public static class ParentAwareActivity extends ShadowActivity {
        @RealObject private Activity realActivity;

        @Implementation
        @Override
        protected Activity getParent() {
            // Returns the parent the framework stored on the real activity, so children started
            // through the tab host find their group.
            return ReflectionHelpers.getField(realActivity, "mParent");
        }
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ParentAwareActivity {}

    @Implements(TabActivity.class)
    public static class RealTabActivity extends RealActivityGroup {}

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandboxActivities {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context c, Intent i) {
            return false;
        }
    }
}
