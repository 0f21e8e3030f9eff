package app.util

/** The text after the first "https", e.g. "a https://x.y/z" gives "://x.y/z". */
fun String.afterScheme(): String = substringAfter("https")
