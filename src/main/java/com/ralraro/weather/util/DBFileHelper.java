/*
 * Provides the city database as a file at a fixed path. copyDataBase streams the bundled asset
 * into the databases directory after createDefaultFloder has made the directories, checkFileExist
 * reports whether that file is already there, and getSQLiteDatabase opens or creates it at the
 * same path. All members are static and share the path strings and the last opened database
 * handle.
 */
package com.ralraro.weather.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class DBFileHelper {

	private static String DB_NAME = "chinacity.db";

	private static String ROOT_DIR = "/data/data/com.ralraro.center.activity/";
	private static String DB_DIR = "/data/data/com.ralraro.weather.widget/databases/";
	private static String DB_PATH = "/data/data/com.ralraro.weather.widget/databases/chinacity.db";
	/**
	 * Holds the last handle opened by getSQLiteDatabase; if an open attempt throws, the previous
	 * handle, or null, is returned instead.
	 */
	private static SQLiteDatabase database;

	public static SQLiteDatabase getSQLiteDatabase() {
		try {
			database = SQLiteDatabase.openOrCreateDatabase(DB_PATH, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return database;
	}

	public static void copyDataBase(Context myContext) {
		// 将 assets 中的数据库文件复制到应用的数据库目录
			createDefaultFloder();
			try {
				// 打开 assets 中的数据库文件
				InputStream myInput = myContext.getAssets().open(DB_NAME);
				// 得到数据库文件的路径
				String outFileName = DB_DIR + DB_NAME;
				// 数据库文件的写入流
				OutputStream myOutput = new FileOutputStream(outFileName);
				// Copies in 1024-byte chunks and stops once read returns no bytes; end of stream
				// gives -1.
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}

				myOutput.flush();
				myOutput.close();
				myInput.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * 检查文件夹，没有创建
	 */
	public static void createDefaultFloder() {
		// mkdir creates only the last path segment, so the root and database directories are
		// checked and made one at a time, parent first.
		File rootDir = new File(ROOT_DIR);
		if (!rootDir.exists()) {
			rootDir.mkdir();
		}
		File dbDir = new File(DB_DIR);
		if (!dbDir.exists()) {
			dbDir.mkdir();
		}
	}

	public static boolean checkFileExist() {
		File dbFile = new File(DB_PATH);
		return dbFile.exists();
	}
}
