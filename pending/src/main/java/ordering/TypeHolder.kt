package ordering

import payload.TokenPayload
import typetoken.CallableDescriptor

/**
 * Anonymous subclass of [CallableDescriptor.Token] typed with [TokenPayload].
 */
class TypeHolder {

    companion object {

        /**
         * Exposed as a static field for Java; the empty body makes an anonymous subclass typed
         * with TokenPayload.
         */
        @JvmField
        val typeToken = object : CallableDescriptor.Token<TokenPayload>() {}
    }
}
