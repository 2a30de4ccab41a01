package app.player.ui

import app.errors.ErrorMessageMapper

/**
 * Builds ErrorHandler's mapper on its first use.
 */
class ErrorMapperInitializer : () -> ErrorMessageMapper {
    override fun invoke(): ErrorMessageMapper = ErrorMessageMapper.default()
}
