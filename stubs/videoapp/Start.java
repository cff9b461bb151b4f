package videoapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvivex.app.AppTest;
import com.garvivex.app.MainActivity;
import com.garvivex.app.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for a device: starts the stand-in server, launches MainActivity under Robolectric as
 * the sign-in screen would (user id 1), waits until the home screen has filled its city rows and
 * saves a picture of the window to target/home.png. Run by the README's start command, not by
 * the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Start extends AppTest {

    @Test
    public void start() throws IOException {
        MainActivity activity = launch("1");
        waitUntil(() -> rowsFilled(activity));
        ImageView page = (ImageView) ((ViewPager) activity.findViewById(R.id.autoscrollviewpager)).getChildAt(0);
        waitUntil(() -> page.getDrawable() != null);
        advance(1000);

        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/home.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + file.getAbsolutePath());
    }

    /** True once some city is shown and every shown city's row has its videos. */
    private static boolean rowsFilled(MainActivity activity) {
        boolean any = false;
        for (int i = 0; i <= 10; i++) {
            String suffix = i == 0 ? "" : String.valueOf(i);
            View label = activity.findViewById(id(activity, "cat_city" + suffix));
            RecyclerView row = activity.findViewById(id(activity, "recycler_view" + suffix));
            if (label.getVisibility() == View.VISIBLE) {
                any = true;
                if (row.getAdapter() == null) {
                    return false;
                }
            }
        }
        return any;
    }

    private static int id(MainActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
