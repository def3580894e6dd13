package com.talnerix.apps.superwrapper.config

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one shared event-bus handle of the graph, injected into the activity, the general and payment
 * settings screens and the chrome client. It has no members.
 */
@Singleton
class EventBusManually @Inject constructor()
