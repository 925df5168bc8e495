/*
 * Gives the directory and the size bounds for the HTTP disk cache under the app's cache directory.
 */
package com.zenvovel.ads

import android.content.Context
import java.io.File

/**
 * Where the HTTP disk cache lives and how large it may grow.
 */
internal object CacheFiles {

    /**
     * These are the bounds for size. For example, 1 GB free gives 2%, about 20 MB, while 100 MB
     * free gives 2 MB, which is raised to MIN_SIZE.
     */
    private const val MIN_SIZE = 5L * 1024 * 1024
    private const val MAX_SIZE = 50L * 1024 * 1024

    /**
     * Creates the directory on every call when it is missing, and leaves an existing one as it is.
     */
    fun directory(context: Context) = File(context.cacheDir, "zenvovel-http").apply { mkdirs() }

    /**
     * 2% of the space left on the directory's disk, kept between 5 MB and 50 MB.
     */
    fun size(directory: File) = (directory.usableSpace / 50).coerceIn(MIN_SIZE, MAX_SIZE)
}
