/*
 * Renders a view tree off screen and saves it as a PNG plus a text outline to inspect after a run.
 * write(Activity, String) picks the root, then the package-level write measures and lays it out at
 * exactly 1080 by 1920, draws it into a bitmap and writes both files into dir, returning the PNG.
 * The outline starts with the title, then one line per visible view, indented two spaces per
 * level.
 */
package com.galmenix.app.patient;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * What a screen shows, written to target/screens/NAME.png and NAME.txt (the view tree, with ids and
 * texts), at 1080x1920; the showing dialog's window if one is up, else the activity's.
 */
public final class Screens {
    private Screens() {
    }

    public static File write(Activity activity, String name) throws IOException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog is still the latest one, so it is used only while showing.
        View root = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        return write(activity.getClass().getName(), root, new File("target/screens"), name);
    }

    static File write(String title, View root, File dir, String name) throws IOException {
        dir.mkdirs();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Views are laid out after measuring so they have their bounds before draw.
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            out.println(title);
            dump(out, root, "");
        }
        return png;
    }

    private static void dump(PrintWriter out, View view, String indent) {
        // A view that is not VISIBLE is left out together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(out, group.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
