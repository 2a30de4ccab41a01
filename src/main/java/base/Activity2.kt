package base

/** The sign-in screens' base activity ([androidx.appcompat.app.AppCompatActivity]) under the name its callers use. */
typealias Activity2 = androidx.appcompat.app.AppCompatActivity
