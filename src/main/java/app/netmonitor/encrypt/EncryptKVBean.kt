package app.netmonitor.encrypt

/**
 * Holds one key and value pair as two mutable strings.
 */
data class EncryptKVBean(
    var encryptKey: String, var encryptValue: String
)
