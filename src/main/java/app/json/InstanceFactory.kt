package app.json

/** The first commit's name for a factory that builds an instance on request (factories.InstanceFactory). */
typealias InstanceFactory = factories.InstanceFactory
