package base

/** The first commit's name for the sign-in screens' base activity ([androidx.appcompat.app.AppCompatActivity]). */
typealias Activity2 = androidx.appcompat.app.AppCompatActivity
