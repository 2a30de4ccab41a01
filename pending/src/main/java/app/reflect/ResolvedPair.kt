/*
 * Plain holder pairing a storage with a resolver.
 */
package app.reflect

import stores.Storage

class ResolvedPair(val storage: Storage, val resolver: Resolver)
