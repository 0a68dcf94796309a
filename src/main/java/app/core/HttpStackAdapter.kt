package app.core

/**
 * The name StoresPresenter, the logout listener, StateMap and the sign-in follow-up requests use
 * for [CartDialogTask], the callback of requests whose answer changes nothing on screen: tag 10
 * sends the device's language after a successful request of a logged-in session, tag 6 is the
 * logout's clear-credential-state result, and the other tags (9, 21, ...) do nothing.
 *
 * One onError serves both roles, so the credential role is typed with Any (a caller wanting
 * CredentialManagerCallback<Void?, ClearCredentialException> casts; the types are erased alike).
 */
class HttpStackAdapter(tag: Int) : CartDialogTask(tag)
