package r8

typealias a_2 = app.random.RandomSource
