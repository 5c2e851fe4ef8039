package com.dallavan.japanesetest.buzz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.dallavan.japanesetest.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// database help class
public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and the close
     * that follows replaces the file with the asset copy.
     */
    private static int databaseVersion = 3;
    private static String databasePath = "";
    private final Context context;
    // Set by onUpgrade; close() then replaces the file with the asset copy.
    private boolean upgradePending = false;

    public DatabaseHelper(Context context) {
        // The database file name and the asset name are both AppConstants.databaseFileName.
        super(context, AppConstants.databaseFileName, null,
                DatabaseHelper.databaseVersion);
        // From API 17 the directory comes from the app's dataDir. Older versions build the fixed
        // /data/data path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DatabaseHelper.databasePath = context.getApplicationInfo().dataDir
                    + "/databases/";
        } else {
            DatabaseHelper.databasePath = "/data/data/"
                    + context.getPackageName() + "/databases/";
        }
        this.context = context;
    }

    // create a DB
    public final void createDataBase() {
        File dbFile = new File(DatabaseHelper.databasePath
                + AppConstants.databaseFileName);
        // The copy happens only when the file is absent, and an existing database is kept as it
        // is.
        if (!dbFile.exists()) {
            // Opening once creates the databases directory and file, and onCreate adds nothing.
            // The helper is closed before the file is overwritten.
            this.getReadableDatabase();
            this.close();
            try {
                this.copyDatabase();
            } catch (IOException e) {
                // A failed copy is treated as fatal and rethrown as an Error.
                throw new Error("ErrorCopyingDataBase " + e.getMessage());
            }
        }
    }

    private void copyDatabase() throws IOException {
        // copy database
        InputStream inputStream = this.context.getAssets().open(
                AppConstants.databaseFileName);
        String outputFilleName = DatabaseHelper.databasePath
                + AppConstants.databaseFileName;

        OutputStream outputStream = new FileOutputStream(outputFilleName);
        byte[] buffer = new byte[1024];
        int length;

        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        // close the streams
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    /**
     * Left empty because the schema and data come from the copied asset.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The helper holds the file open here, so close() replaces it once it has let go.
        this.upgradePending = true;
    }

    @Override
    public final synchronized void close() {
        super.close();
        if (!this.upgradePending) {
            return;
        }
        this.upgradePending = false;
        // Deletes the old file and copies the asset again, so rows in the old file, such as
        // TestPoints, are lost. Copy errors are only printed.
        this.context.deleteDatabase(DatabaseHelper.databasePath
                + AppConstants.databaseFileName);
        try {
            this.copyDatabase();
            // The copy takes the version that the helper stamped on the old file.
            SQLiteDatabase copy = SQLiteDatabase.openDatabase(DatabaseHelper.databasePath
                    + AppConstants.databaseFileName, null, SQLiteDatabase.OPEN_READWRITE);
            copy.setVersion(DatabaseHelper.databaseVersion);
            copy.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
