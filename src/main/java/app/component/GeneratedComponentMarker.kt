package app.component

/** A generated Hilt component: what component lookups (CommonViewUtils.findComponent) stop at. */
typealias GeneratedComponentMarker = dagger.hilt.internal.GeneratedComponent
