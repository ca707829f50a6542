/*
 * Starts MainActivity and checks the toolbar title, the drawer and the welcome cards, then renders
 * the decor view into a bitmap. Native graphics mode makes the drawing produce real pixels for the
 * PNG. The drawer must have exactly the six listed items, in that order, all visible.
 */
package com.daltetia.barfastic.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.daltetia.barfastic.R;
import com.daltetia.barfastic.presentation.home.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts App and MainActivity, and writes what the screen shows to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startShowsToolbarDrawerAndWelcomeCards() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Barfastic", toolbar.getTitle().toString());

        Menu drawer = ((NavigationView) activity.findViewById(R.id.nvView)).getMenu();
        String[] titles = {"Home", "My pets", "Foods", "Books", "About", "FAQs"};
        assertEquals(titles.length, drawer.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], drawer.getItem(i).getTitle().toString());
            assertTrue(drawer.getItem(i).isVisible());
        }

        for (int id : new int[] {R.id.mypets_carview, R.id.foods_carview, R.id.books_carview,
                R.id.about_carview, R.id.faqs_carview}) {
            assertTrue(activity.findViewById(id).isShown());
        }

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this needs the decor view to have
        // been laid out during setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist. PNG is lossless, so the
        // quality argument 100 has no effect on the output.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
