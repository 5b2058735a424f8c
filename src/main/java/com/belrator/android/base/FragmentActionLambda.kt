/*
 * Wraps a stored object in a no-argument function whose result depends on index. Index 0 makes a
 * BaseFragment push EvaluationsFragment without the back stack, and 1 returns the object itself.
 * Index 2 casts the object to a certificate list, and any other value maps the peer certificates
 * from an OkHttp Connection's handshake.
 */
package com.belrator.android.base

import com.belrator.android.ui.profile.evaluations.EvaluationsFragment
import okhttp3.Connection
import java.security.cert.X509Certificate

class FragmentActionLambda(
    private val instance: Any,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> (instance as BaseFragment<*, *>).pushFragment(
            EvaluationsFragment(),
            addToBackStack = false
        )
        1 -> instance
        else -> if (index == 2) {
            instance as List<X509Certificate>
        } else {
            // Certificates held by the connection, cast to X509Certificate
            val handshake = (instance as Connection).handshake()!!
            handshake.peerCertificates.map { certificate -> certificate as X509Certificate }
        }
    }

}
