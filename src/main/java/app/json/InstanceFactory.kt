package app.json

/** A factory that builds an instance on request (factories.InstanceFactory) under the name its callers use. */
typealias InstanceFactory = factories.InstanceFactory
