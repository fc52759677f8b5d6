package com.ixbelio.android.ntvhava;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test: starts a component of the manifest (system property "start",
 * by default the launcher) under Robolectric against the stub server, lets the network calls finish and
 * prints each visible view's id and text; saves the screen as target/screen.png. "Widget": the home-screen
 * widget, one bound id updated by its service; prints its views.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowWidgetHost.class)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "ui.main.MainActivity");
        if (name.equals("Widget")) {
            print(WidgetTest.update(WidgetTest.bind()), "");
            return;
        }
        Class<? extends Activity> component =
                Class.forName("com.ixbelio.android.ntvhava." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(component).setup().get();
        Intent next;
        while (true) {
            long end = System.currentTimeMillis() + 3000;
            waitFor(() -> System.currentTimeMillis() > end);
            // follows the app's screens that a start opens (SplashActivity opens the old home); an intent that
            // names no component (the host's permission dialog) ends it, the request left unanswered
            if ((next = shadowOf(activity).getNextStartedActivity()) == null || next.getComponent() == null) break;
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (view.getId() != View.NO_ID && view.getId() >>> 24 != 0) id = view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            id = "#" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
