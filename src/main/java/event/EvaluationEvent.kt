package event

import com.belrator.android.network.entity.Evaluation

/** Posted when the user chooses to edit a published comment; the evaluations list opens the form with it. */
class EvaluationEvent(val comment: Evaluation?)
