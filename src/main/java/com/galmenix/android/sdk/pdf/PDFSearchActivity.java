/*
 * Builds its list screen in code and starts a background thread that asks the media store for
 * PDFs, newest first. When the query ends, it fills the list on the UI thread. mPaths holds the
 * full paths in the same order as the adapter's file names, so a tapped position maps straight to
 * its file. The empty view shows the searching text until results arrive, then the empty message
 * if none were found.
 */
package com.galmenix.android.sdk.pdf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenix.android.sdk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the PDF files the media store knows on the device's storage (used where the system
 * document picker is not); tapping one returns it as the result's data, a file uri.
 */
public class PDFSearchActivity extends AppCompatActivity {
    /**
     * Touched only on the UI thread; index i is the file shown at list position i.
     */
    private final List<String> mPaths = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.hh_pdf_select_title);
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText(R.string.hh_pdf_searching);
        empty.setGravity(Gravity.CENTER);
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        // The list shows this view while the adapter has no items, so it serves as both the
        // progress text and the no-result message.
        list.setEmptyView(empty);
        setContentView(root);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(mPaths.get(position)))));
            finish();
        });
        // The query runs off the UI thread so that a large media store can't freeze the screen.
        new Thread(() -> {
            List<String> paths = search();
            runOnUiThread(() -> show(paths, empty));
        }, "hh-pdf-search").start();
    }

    private List<String> search() {
        List<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{"application/pdf"},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            // query may return null, which ends the loop at once with an empty list.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Entries whose file is gone or is not a regular file are dropped, so a stale
                // media store row is never offered.
                if (path != null && new File(path).isFile()) paths.add(path);
            }
        } catch (RuntimeException e) {
            // no readable media store: the list stays empty
        }
        return paths;
    }

    private void show(List<String> paths, TextView empty) {
        // The thread can finish after the screen has closed; its results are then dropped.
        if (isFinishing()) return;
        mPaths.clear();
        mPaths.addAll(paths);
        mAdapter.clear();
        for (String path : paths) {
            mAdapter.add(new File(path).getName());
        }
        empty.setText(R.string.hh_pdf_empty);
    }
}
