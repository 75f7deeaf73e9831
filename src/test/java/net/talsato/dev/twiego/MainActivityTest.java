package net.talsato.dev.twiego;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;

import net.talsato.dev.twiego.presentation.fragment.AccountRegisterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test public void firstRunOpensTheAccountScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof AccountRegisterFragment);
    }
}
