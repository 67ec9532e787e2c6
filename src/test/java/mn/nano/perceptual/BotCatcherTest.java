/*
 * Runs real Robocode battles between local robots and listens to engine events to record the top
 * result and, per round, whether both robots survived, then asserts on those records.
 */
package mn.nano.perceptual;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.*;

public class BotCatcherTest extends BattleAdaptor {
	BattleResults winner;
	IRobotSnapshot[] robots;
	boolean bothAlive;

	void fight(String names) {
		System.setProperty("ROBOTPATH", "target/classes");
		RobocodeEngine engine = new RobocodeEngine(new File("target"));
		engine.addBattleListener(this);
		// Ten rounds on an 800 by 600 field; the true argument blocks until the battle ends, so
		// the fields are set before the assertions run.
		engine.runBattle(new BattleSpecification(10, new BattlefieldSpecification(800, 600),
				engine.getLocalRepository(names)), true);
		engine.close();
	}

	public void onBattleCompleted(BattleCompletedEvent e) {
		// Sorted results put the top-ranked robot first.
		winner = e.getSortedResults()[0];
	}

	public void onTurnEnded(TurnEndedEvent e) {
		robots = e.getTurnSnapshot().getRobots();
	}

	public void onRoundEnded(RoundEndedEvent e) {
		// Or-accumulates, so a single round ending with both robots alive keeps it true.
		bothAlive |= robots[0].getState() != RobotState.DEAD
				&& robots[1].getState() != RobotState.DEAD;
	}

	@Test
	public void hunt() {
		fight("mn.nano.perceptual.BotCatcher*,mn.nano.perceptual.BotCatcher*");
		assertTrue(winner.getBulletDamage() > 0 && winner.getRamDamage() > 0);
	}

	@Test
	public void teamPlay() {
		fight("mn.nano.perceptual.BotCatchers*,mn.nano.perceptual.BotCatcher*");
		assertTrue(bothAlive);
	}
}
