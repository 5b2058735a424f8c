// Stand-in for the Firebase KTX entry point (not served): the receiver of the per-product
// extensions such as Firebase.analytics.
package com.google.firebase.ktx

object Firebase
