package actions

import android.net.Uri

/**
 * Posted on the event bus when a push asks to open a link; the home screen hands the uri to its
 * activity's deep-link handling.
 */
class OpenUriAction(val uri: Uri)
