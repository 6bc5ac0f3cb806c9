/*
 * Deletes directory trees, swallowing every exception so that failures go unreported.
 */
package com.xiaomi.analytics.util;

import java.io.File;

public final class FileUtils {
	
	/**
	 * 递归删除目录下的文件和子目录
	 */
	public static void deleteRecursively(File dir) {
		try{
			// Only the contents are removed, and the directory passed in stays. A null from
			// listFiles throws inside the loop and is caught by the outer catch, which ends the
			// pass.
			if (dir.isDirectory()) {
				// 递归删除目录中的子目录下
				for (File file : dir.listFiles()) {
					if (file.isDirectory()) {
						String dirExp = file.getAbsolutePath();
						try {
							File delFile = new File(dirExp);
							deleteRecursively(new File(dirExp));
							// The subdirectory's contents are cleared first because delete fails
							// on a non-empty directory.
							delFile.delete();
						} catch (Exception e) {
						}

					} else {
						try {
							file.delete();
						} catch (Exception e) {
						}
					}
				}
			}
		}catch (Exception e) {
		}
	}
	
	private static void deleteDirectory(String dirExp) {
		try {
			// 清除原有文件
			File delFile = new File(dirExp);
			deleteRecursively(new File(dirExp));
			delFile.delete();
		} catch (Exception e) {
		}
	}
	
	private static void deleteFile(File file) {
		try {
            file.delete();
		} catch (Exception e) {
		}
	}

	private static void deleteDirectoryContents(String dirExp) {
		deleteRecursively(new File(dirExp));
    }

}
