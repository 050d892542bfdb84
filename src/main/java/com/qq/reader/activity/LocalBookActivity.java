package com.qq.reader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Entry of the local book import: scans the device storage for book files (in
 * {@link SearchLoaclBookActivity}) and keeps the paths of the books already imported.
 */
public class LocalBookActivity extends ReaderBaseActivity {

    /**
     * Paths of the local books imported to the shelf in this process.
     */
    public static final Set<String> importedBookPaths = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Same set, read by the scan screen to mark files already imported.
     */
    public static final Set<String> importedPaths = importedBookPaths;

    /**
     * Receives the files of a running scan and its state changes.
     */
    public interface ScanCallback {
        void onFilesFound(List<File> files);

        void onScanStateChanged(int state);
    }

    /**
     * Receives the files of a running scan and its end.
     */
    public interface ScanListener {
        void onFilesFound(List<File> files);

        void onScanFinished();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SearchLoaclBookActivity.class);
        intent.putExtra("filepath", Environment.getExternalStorageDirectory().getPath());
        startActivity(intent);
        finish();
    }

    @Override
    public boolean hasReaderActionBar() {
        return false;
    }
}
