package app.scroll

// 목표 위치와 손가락을 뗄 때의 세로 속도를 제공합니다.
interface FlingInfo {
    // 스크롤의 목표 위치를 리턴합니다.
    fun getTargetPosition(): Int

    // 손가락을 뗄 때의 세로 속도(절댓값)를 리턴합니다.
    fun getAbsVelocityYOnFingerUp(): Int
}
