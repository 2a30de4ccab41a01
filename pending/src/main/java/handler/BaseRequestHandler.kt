/*
 * Abstract handler that is also a ClassDescriptor and builds a MemberScope from a FlowCollector,
 * either for a given Request or with none.
 */
package handler

import db.ClassDescriptor
import flow.FlowCollector
import requests.Request
import resolution2.MemberScope

abstract class BaseRequestHandler : ClassDescriptor {
    abstract fun createObservable(request: Request, backoffCalculator: FlowCollector): MemberScope
    abstract fun createDefaultObservable(backoffCalculator: FlowCollector): MemberScope
}
