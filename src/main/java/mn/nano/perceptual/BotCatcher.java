/*
 * A Robocode team robot that sweeps its radar endlessly and skips teammates. On each enemy scan it
 * leads the gun for straight-line motion, fires, reverses the radar to stay locked, and drives
 * along the aim line.
 */
package mn.nano.perceptual;

import java.util.Arrays;

import robocode.Rules;
import robocode.ScannedRobotEvent;
import robocode.TeamRobot;
import robocode.util.Utils;

public class BotCatcher extends TeamRobot {
	public void run() {
		setAdjustGunForRobotTurn(true);
		turnRadarRightRadians(Double.POSITIVE_INFINITY);
	}
	
	public void onScannedRobot(ScannedRobotEvent e) {

		if (getTeammates() != null
				&& Arrays.asList(getTeammates()).contains(e.getName()))
			return;

		// Full power inside 150 pixels, otherwise 1.95.
		double firePower = e.getDistance() < 150 ? Rules.MAX_BULLET_POWER : 1.95;

		double absBearing = (getHeadingRadians() + e.getBearingRadians());

		// Get Gun the right angle
		double gunAngle = absBearing
				+ Math.asin(e.getVelocity()
						/ Rules.getBulletSpeed(firePower)
						* Math.sin(e.getHeadingRadians() - absBearing));
		double myTurnAngle = Utils.normalAbsoluteAngle(gunAngle
				- getHeadingRadians());
		// Reversing the remaining turn swings the radar back across the target every tick.
		setTurnRadarLeftRadians(getRadarTurnRemainingRadians());
		setFire(firePower);
		
		setTurnGunRightRadians(Utils.normalRelativeAngle(gunAngle -
                getGunHeadingRadians()));
		// With myTurnAngle in [0, 2π), this maps it into [-π/2, π/2), the smallest turn that lines
		// the body up with the aim line.
		setTurnRightRadians((myTurnAngle + Math.PI / 2)
				% Math.PI - Math.PI / 2);

		// The sign of the cosine picks forward or reverse.
		setAhead(Double.POSITIVE_INFINITY * Math.cos(myTurnAngle));
	}
}
