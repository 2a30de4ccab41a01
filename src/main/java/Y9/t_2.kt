package Y9

/** RxJava 2's Single under the minified name the asset-links call (com.meldetor.auth.ipcservice.Service) returns. */
typealias t_2<T> = io.reactivex.Single<T>
