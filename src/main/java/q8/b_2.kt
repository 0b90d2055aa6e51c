package q8

typealias b_2 = app.base.DefaultStrategy
