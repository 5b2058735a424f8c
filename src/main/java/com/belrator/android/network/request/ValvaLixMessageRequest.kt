/*
 * Holds a message's text, its topic, case type and subtopic as ID and text pairs, and the sender's
 * order and contact details.
 */
package com.belrator.android.network.request

import java.io.Serializable

/**
 * Implementing Serializable lets it go through Java serialization; all thirteen fields are
 * nullable Strings defaulting to null.
 */
data class ValvaLixMessageRequest(
    var messageText: String? = null,
    var topicSubjectID: String?= null,
    var topicSubjectText: String?= null,
    var caseTypesSubjectID: String?= null,
    var caseTypesSubjectText: String?= null,
    var subTopicSubjectID: String?= null,
    var subTopicSubjectText: String?= null,
    var orderNumber: String? = null,
    var email: String?= null,
    var phoneNumber: String?= null,
    var firstName: String?= null,
    var lastName: String?= null,
    var phoneAreaCode: String?= null

) : Serializable {
}
