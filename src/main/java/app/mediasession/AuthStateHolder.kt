/*
 * Holds a single authState value typed over DeviceInfoHolder.
 */
package app.mediasession

import app.database.DeviceInfoHolder

class AuthStateHolder(val authState: rx.c_2<DeviceInfoHolder>)
