/*
 * Abstract content provider holding a private per-thread transaction flag.
 */
package com.ixlerel.dev637521.app847529;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {
	
	private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<>();
}
