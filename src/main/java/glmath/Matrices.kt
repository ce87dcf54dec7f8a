package glmath

object Matrices {
    fun create(): Mat4 = Mat4()
}
