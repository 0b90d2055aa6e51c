package app.base

typealias Strategy = LazyValue
