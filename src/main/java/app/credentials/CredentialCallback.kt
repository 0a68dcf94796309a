package app.credentials

/** The name CustomerCallback and MultiTaskDispatcher give Credential Manager's result callback. */
typealias CredentialCallback<R, E> = androidx.credentials.CredentialManagerCallback<R, E>
