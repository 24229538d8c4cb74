/*
 * Checks that an AuthEvent posted on the default EventBus sets MAppliction's login state and makes
 * it post an InitEvent, which the test receives by subscribing itself.
 */
package org.yy.electrician.base;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AuthEvent;
import unnamed.InitEvent;

@RunWith(RobolectricTestRunner.class)
public class MApplictionTest {
    /**
     * -1 means no InitEvent has arrived yet.
     */
    public int lastInit = -1;

    @Subscribe
    public void onInit(InitEvent event) {
        lastInit = event.state;
    }

    @Test
    public void authResultSetsLoginState() {
        MAppliction app = (MAppliction) RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        try {
            // onInit uses the default posting mode, so it runs inside this post call.
            EventBus.getDefault().post(new AuthEvent(2));
            assertEquals(1, app.getLoginState());
            assertEquals(1, lastInit);

            EventBus.getDefault().post(new AuthEvent(1));
            assertEquals(0, app.getLoginState());
            assertEquals(0, lastInit);
        } finally {
            // Unregisters even after a failed assertion, so this instance does not stay on the
            // shared bus for later tests.
            EventBus.getDefault().unregister(this);
        }
    }
}
