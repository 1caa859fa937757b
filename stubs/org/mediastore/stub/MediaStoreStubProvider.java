// Stand-in for the phone's MediaStore content provider (authority "media"), written for this
// project because Robolectric has none. It indexes the real files under
// Environment.getExternalStorageDirectory() into an in-memory SQLite table (rescanned for new
// files before each query/delete; rows of deleted files stay until deleted, as on a phone) and
// answers the images/video/audio/files URIs of the "external" volume with raw SQL, taking a limit
// and offset only as query arguments, as a phone does since Android 11.
// Register it in a test: Robolectric.setupContentProvider(MediaStoreStubProvider.class, "media").
package org.mediastore.stub;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaStoreStubProvider extends ContentProvider {
    private static final int FILES = 0, IMAGES = 1, AUDIO = 2, VIDEO = 3; // codes = media_type
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final Map<String, String> MIME = new HashMap<>();

    static {
        MATCHER.addURI("media", "external/file", FILES);
        MATCHER.addURI("media", "external/images/media", IMAGES);
        MATCHER.addURI("media", "external/audio/media", AUDIO);
        MATCHER.addURI("media", "external/video/media", VIDEO);
        String[] table = {
                "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "webp", "image/webp", "bmp", "image/bmp",
                "mp4", "video/mp4", "3gp", "video/3gpp", "avi", "video/x-msvideo", "mkv", "video/x-matroska",
                "mp3", "audio/mpeg", "amr", "audio/amr", "wav", "audio/x-wav", "m4a", "audio/mp4",
                "aac", "audio/aac", "ogg", "audio/ogg",
                "apk", "application/vnd.android.package-archive", "zip", "application/zip",
                "txt", "text/plain", "html", "text/html", "htm", "text/html", "pdf", "application/pdf",
                "epub", "application/epub+zip", "doc", "application/msword",
                "xls", "application/vnd.ms-excel", "ppt", "application/vnd.ms-powerpoint",
        };
        for (int i = 0; i < table.length; i += 2) MIME.put(table[i], table[i + 1]);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _size INTEGER, date_modified INTEGER, _display_name TEXT, mime_type TEXT,"
                + " media_type INTEGER)");
        return true;
    }

    /** Adds a row for every file under external storage that has none yet. */
    private synchronized void scan() {
        SQLiteStatement insert = db.compileStatement("INSERT OR IGNORE INTO files (_data, _size,"
                + " date_modified, _display_name, mime_type, media_type) VALUES (?, ?, ?, ?, ?, ?)");
        db.beginTransaction();
        try {
            scan(Environment.getExternalStorageDirectory(), insert);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            insert.close();
        }
    }

    private void scan(File dir, SQLiteStatement insert) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                scan(f, insert);
                continue;
            }
            String name = f.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String mime = MIME.get(ext);
            if (mime == null) mime = "application/octet-stream";
            insert.bindString(1, f.getAbsolutePath());
            insert.bindLong(2, f.length());
            insert.bindLong(3, f.lastModified() / 1000);
            insert.bindString(4, name);
            insert.bindString(5, mime);
            insert.bindLong(6, mime.startsWith("image/") ? IMAGES
                    : mime.startsWith("audio/") ? AUDIO : mime.startsWith("video/") ? VIDEO : FILES);
            insert.executeInsert();
        }
    }

    /** The URI's media-type restriction AND the caller's selection, as one WHERE clause. */
    private static String where(Uri uri, String selection) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) throw new IllegalArgumentException("Unknown URI " + uri);
        String clause = match == FILES ? "" : "media_type = ?";
        if (selection != null && !selection.trim().isEmpty()) {
            clause = clause.isEmpty() ? "(" + selection + ")" : clause + " AND (" + selection + ")";
        }
        return clause;
    }

    /** The arguments of where(uri, selection): the URI's media type, then the caller's. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        if (match == FILES) return selectionArgs;
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[n + 1];
        args[0] = String.valueOf(match);
        if (n > 0) System.arraycopy(selectionArgs, 0, args, 1, n);
        return args;
    }

    /** Takes the limit and offset as query arguments; the selection and sort order as SQL. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        Bundle q = queryArgs == null ? Bundle.EMPTY : queryArgs;
        String limit = q.containsKey(ContentResolver.QUERY_ARG_LIMIT) ? " LIMIT " + q.getInt(ContentResolver.QUERY_ARG_LIMIT)
                + " OFFSET " + q.getInt(ContentResolver.QUERY_ARG_OFFSET) : "";
        return query(uri, projection, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return query(uri, projection, selection, selectionArgs, sortOrder, "");
    }

    private Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                         String sortOrder, String limit) {
        // As on a phone since Android 11, a limit written into the sort order is refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && sortOrder != null
                && sortOrder.toLowerCase(Locale.ROOT).matches(".*\\blimit\\b.*")) {
            throw new IllegalArgumentException("Invalid token limit");
        }
        String where = where(uri, selection);
        scan();
        String sql = "SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM files"
                + (where.isEmpty() ? "" : " WHERE " + where)
                + (sortOrder == null || sortOrder.trim().isEmpty() ? "" : " ORDER BY " + sortOrder) + limit;
        return db.rawQuery(sql, args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        scan();
        return db.delete("files", where.isEmpty() ? null : where, args(uri, selectionArgs));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }
}
